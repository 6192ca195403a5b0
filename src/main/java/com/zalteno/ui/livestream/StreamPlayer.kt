/*
 * Declares an empty StreamPlayer class with no members.
 */
package com.zalteno.ui.livestream

class StreamPlayer
