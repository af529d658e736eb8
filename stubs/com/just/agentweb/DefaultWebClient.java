/*
 * Stand-in for AgentWeb 4 (com.just.agentweb, not served for the support library): how links to
 * other apps are treated.
 */
package com.just.agentweb;

public class DefaultWebClient {

    public enum OpenOtherPageWays {DERECT, ASK, DISALLOW}
}
