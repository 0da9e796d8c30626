package me.garsavio.Common.Widget;

/**
 * An empty package-private class with no fields, constructors or methods declared.
 */
class UnusedHolder {
}
