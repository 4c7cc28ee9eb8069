/*
 * Helpers that convert temperatures between Celsius and Fahrenheit and round the results.
 */
package uk.co.elnero.android.core_android.extension

import kotlin.math.roundToInt

fun celsiusToFahrenheit(temp: Double, decimalPlaces: Int): Double {
    val fahrenheit = temp * 1.8 + 32
    return when (decimalPlaces) {
        0 -> round(fahrenheit, 0)
        else -> round(fahrenheit, decimalPlaces)
    }
}

/**
 * Multiplies by 5/9 and rounds to the nearest whole degree: 100°F gives 68 × 5/9 ≈ 37.78, which
 * rounds to 38.
 */
fun fahrenheitToCelsius(temp: Int) = ((temp - 32) * 0.5555555555555556).roundToInt()

fun round(value: Double, decimalPlaces: Int): Double {
    var scale = 1.0
    repeat(decimalPlaces) { scale *= 10 }
    // Math.rint rounds halves to even, so 2.5 becomes 2.0.
    return Math.rint(value * scale) / scale
}
