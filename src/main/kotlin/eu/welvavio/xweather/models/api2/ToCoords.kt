package eu.welvavio.xweather.models.api2

// Each inner list holds a [latitude, longitude] pair
internal val List<List<Double>>.toCoords: List<LatLng>
    get() = map { LatLng(it[0], it[1]) }
