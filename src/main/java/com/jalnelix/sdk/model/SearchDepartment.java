package com.jalnelix.sdk.model;

/**
 * Data of the intercom server's answer to IJalnelixAPIManager; nothing in the app reads its fields yet.
 */
public class SearchDepartment {
}
