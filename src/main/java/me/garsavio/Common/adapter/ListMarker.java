/*
 * Package-private class with no members and no behavior.
 */
package me.garsavio.Common.adapter;

class ListMarker {}
