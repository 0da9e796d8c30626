/*
 * Declares a final class in this package with no fields or methods.
 */
package me.garsavio.resources;

public final class ResourceIndex {
}
