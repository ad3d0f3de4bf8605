package rotation

/** The player held in portrait while the sensor may turn it: the sensor mode of the rotation modes. */
typealias ForcedPortraitRotationMode = player.rotation.SensorRotationMode
