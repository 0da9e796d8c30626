/*
 * Declares no members, so an instance carries nothing but its type.
 */
package me.garsavio.Common.adapter;

class EmptyCell {
}
