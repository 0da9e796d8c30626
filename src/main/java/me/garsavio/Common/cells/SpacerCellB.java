/*
 * Declares an empty package-private class, holding no fields or methods.
 */
package me.garsavio.Common.cells;

class SpacerCellB {
}
