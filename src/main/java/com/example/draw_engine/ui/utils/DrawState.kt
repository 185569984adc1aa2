package com.example.draw_engine.ui.utils

/**
 * Phases of one stroke as DrawCanvas reports them; Idle means no stroke is in progress.
 */
enum class DrawState { Idle, Started, Drag, End }
