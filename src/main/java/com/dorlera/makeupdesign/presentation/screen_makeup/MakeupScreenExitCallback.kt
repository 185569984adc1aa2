package com.dorlera.makeupdesign.presentation.screen_makeup

/**
 * Пустой обработчик выхода с экрана макияжа.
 * */
internal object MakeupScreenExitCallback : () -> Unit {
    /**
     * Does nothing, so leaving the screen triggers no extra work.
     */
    override fun invoke() = Unit
}
