package com.brameren.luedu.data.models

/**
 * Interfaz que representa una sesión de usuario
 *
 * Esta interfaz se utiliza para abstraer los detalles específicos de una sesión,
 * permitiendo que sea utilizada sin depender de la implementación concreta.
 */
sealed interface Session
