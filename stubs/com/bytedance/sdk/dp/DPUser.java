package com.bytedance.sdk.dp;

/**
 * Stand-in for the DP content SDK's public API (com.bytedance.sdk.dp), which no registry serves:
 * a parameter type of the widget factory.
 */
public class DPUser {
}
