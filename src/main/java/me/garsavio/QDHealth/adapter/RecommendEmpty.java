/*
 * Declares an empty package-private class with no fields or methods.
 */
package me.garsavio.QDHealth.adapter;

class RecommendEmpty {
}
