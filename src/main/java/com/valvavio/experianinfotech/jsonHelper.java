package com.valvavio.experianinfotech;

/**
 * Created by the update screens and not used further.
 */
public class jsonHelper {
}
