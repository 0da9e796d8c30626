/*
 * Declares an empty final class that holds no fields or methods.
 */
package me.garsavio.resources2;

public final class Placeholder {

}
