package com.prideto.rts.gameFramework.utility;

/**
 * Options for loading a file; Sounds only passes them on.
 */
public class LoadOptions {
}
