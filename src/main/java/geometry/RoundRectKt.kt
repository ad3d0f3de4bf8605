package geometry

/**
 * Returns true if every corner has the same radius, equal in both directions.
 */
public fun RoundRect.isCircular(): Boolean {
  // Float ==, so -0.0f matches 0.0f here, unlike equals. A NaN radius never matches.
  return topLeft.x == topLeft.y && topLeft.x == topRight.x && topLeft.x == topRight.y &&
    topLeft.x == bottomRight.x && topLeft.x == bottomRight.y && topLeft.x == bottomLeft.x &&
    topLeft.x == bottomLeft.y
}
