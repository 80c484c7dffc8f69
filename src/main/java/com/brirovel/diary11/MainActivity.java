/*
 * Hosts the Capacitor web app, inheriting all behavior from BridgeActivity unchanged.
 */
package com.brirovel.diary11;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
