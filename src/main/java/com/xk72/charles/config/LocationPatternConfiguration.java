/*
 * Wraps a list of location patterns that is fixed at construction and returned by reference, so
 * callers edit that list in place.
 */
package com.xk72.charles.config;

import com.xk72.charles.lib.Location;

import java.io.Serializable;
import java.util.List;

public class LocationPatternConfiguration implements Serializable {
   private final List<Location> locationPatterns;

   public LocationPatternConfiguration(List<Location> locationPatterns) {
      this.locationPatterns = locationPatterns;
   }

   public List<Location> getLocationPatterns() {
      return this.locationPatterns;
   }
}
