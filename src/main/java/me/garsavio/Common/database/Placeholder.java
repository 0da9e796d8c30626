/*
 * Empty public class; declares no fields, constructors or methods.
 */
package me.garsavio.Common.database;

public class Placeholder {

}
