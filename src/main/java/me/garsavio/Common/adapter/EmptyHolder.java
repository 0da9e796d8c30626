/*
 * Has no fields or methods; an instance holds only its type.
 */
package me.garsavio.Common.adapter;

class EmptyHolder {
}
