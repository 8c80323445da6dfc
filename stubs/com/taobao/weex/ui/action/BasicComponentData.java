/*
 * Stand-in for the Weex SDK's component data, handed to each component's constructor.
 */
package com.taobao.weex.ui.action;

public class BasicComponentData {
}
