// Stand-in for the Iterable SDK (push/marketing, not served by the registry): only the members the app calls.
package com.iterable.iterableapi;

public class IterableActionContext { }
