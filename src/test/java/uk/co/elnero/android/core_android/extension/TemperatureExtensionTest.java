/*
 * 21.5 °C is 70.7 °F, so zero places rounds to 71.0 and one place keeps 70.7 exactly.
 */
package uk.co.elnero.android.core_android.extension;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TemperatureExtensionTest {

    @Test
    public void celsiusToFahrenheitRoundsToTheAskedPlaces() {
        assertEquals(71.0, TemperatureExtensionKt.celsiusToFahrenheit(21.5, 0), 0);
        assertEquals(70.7, TemperatureExtensionKt.celsiusToFahrenheit(21.5, 1), 1e-9);
    }
}
