package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu Mobads SDK (com.baidu.mobads), which no registry serves: present so
 * that the project's check for the SDK finds it.
 */
public class BDAdConfig {
}
