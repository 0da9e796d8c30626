package me.garsavio.Common.Widget;

/**
 * An empty package-private class, declaring no fields, constructors or methods at all.
 */
class UnusedHolderAlt {
}
