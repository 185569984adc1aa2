/*
 * Names the two history directions, undo and redo.
 */
package com.example.draw_engine.storage

enum class StashOption { Undo, Redo }
