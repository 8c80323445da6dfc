/*
 * Stand-in for grandcentrix tray's answer to a read of a key that holds nothing.
 */
package net.grandcentrix.tray.core;

public class ItemNotFoundException extends Exception {

    public ItemNotFoundException(String message) {
        super(message);
    }
}
