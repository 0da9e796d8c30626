/*
 * Declares an empty package-private class with only a no-argument constructor.
 */
package me.garsavio.QDHealth.adapter;

class GuahaoDoctorPlaceholder {
    GuahaoDoctorPlaceholder() {
    }
}
