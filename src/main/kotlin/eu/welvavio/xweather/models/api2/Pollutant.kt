/*
 * Pollutant codes kept in the internal type string; PM2_5 carries the dotted code pm2.5.
 */
package eu.welvavio.xweather.models.api2

enum class Pollutant(internal val type: String) {
    CO("co"),
    NO2("no2"),
    O3("o3"),
    PM1("pm1"),
    PM10("pm10"),
    PM2_5("pm2.5"),
    SO2("so2"),
}
