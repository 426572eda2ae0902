package com.brameren.luedu.data.models

/**
 * Objeto que representa una sesión no inicializada.
 */
object UninitializedSession : Session
