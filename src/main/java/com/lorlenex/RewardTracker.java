/*
 * Declares RewardTracker as a public class with no fields or methods.
 */
package com.lorlenex;

public class RewardTracker {
}
