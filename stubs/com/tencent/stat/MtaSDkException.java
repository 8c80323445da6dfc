/*
 * Stand-in for Tencent MTA's start failure.
 */
package com.tencent.stat;

public class MtaSDkException extends Exception {
}
