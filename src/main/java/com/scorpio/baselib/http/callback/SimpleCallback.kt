/*
 * A ResponseParser subclass with no overrides or members.
 */
package com.scorpio.baselib.http.callback

class SimpleCallback : ResponseParser()
