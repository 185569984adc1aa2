package com.example.draw_engine.domain

/**
 * undoStates and redoStates hold layer ids in the order the actions happened, so the project
 * knows which layer an undo or redo belongs to.
 */
data class DrawProject(
    val id: String,
    val layers: MutableList<DrawLayer> = mutableListOf(),
    val accessories: MutableList<AccessoryModel> = mutableListOf(),
    val undoStates: MutableList<String> = mutableListOf(),
    val redoStates: MutableList<String> = mutableListOf(),
    val resultBitmap: BitmapWrapper = BitmapWrapper()
)
