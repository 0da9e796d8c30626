/*
 * Declares a package-private class with no fields or methods.
 */
package me.garsavio.Common.adapter;

class PlaceholderHolder {

}
