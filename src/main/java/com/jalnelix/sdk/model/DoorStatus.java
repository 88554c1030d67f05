package com.jalnelix.sdk.model;

/**
 * A door that a password opening reached (PasswordOpenData.list); nothing in the app reads its fields yet.
 */
public class DoorStatus {
}
