/*
 * Keeps an ordered list of named throttle presets, each a bandwidth and latency pair, serialized
 * with the rest of the configuration.
 */
package com.xk72.charles.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ThrottleConfiguration implements Serializable {
   /**
    * Starts empty; getPresets returns this list itself, so adding to it changes the stored
    * presets.
    */
   private List<ThrottlePreset> presets = new ArrayList<>();

   public List<ThrottlePreset> getPresets() {
      return this.presets;
   }

   public void setPresets(List<ThrottlePreset> presets) {
      this.presets = presets;
   }

   /**
    * A named throttle: bandwidth in kbps, latency in ms.
    */
   public static class ThrottlePreset implements Serializable {
      private String name;
      /**
       * Plain ints with no range check; a new preset has 0 for both.
       */
      private int bandwidth;
      private int latency;

      public String getName() {
         return this.name;
      }

      public void setName(String name) {
         this.name = name;
      }

      public int getBandwidth() {
         return this.bandwidth;
      }

      public void setBandwidth(int bandwidth) {
         this.bandwidth = bandwidth;
      }

      public int getLatency() {
         return this.latency;
      }

      public void setLatency(int latency) {
         this.latency = latency;
      }
   }
}
