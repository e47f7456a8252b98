/*
 * Empty class with no members; nothing in this file runs.
 */
package com.alrelin.ui.act.insurance;

public class ActInsuranceListActivity {
}
