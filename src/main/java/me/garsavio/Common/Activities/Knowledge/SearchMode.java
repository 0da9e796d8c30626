/*
 * Three-valued mode flag; the constants carry no behaviour of their own.
 */
package me.garsavio.Common.Activities.Knowledge;

enum SearchMode {
    Normal,
    Search,
    DirectSearch
}
