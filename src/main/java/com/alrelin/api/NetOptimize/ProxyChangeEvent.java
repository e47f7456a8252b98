/*
 * Marker event posted on the bus after NetworkManager rotates proxies.
 */
package com.alrelin.api.NetOptimize;

public class ProxyChangeEvent {
}
