package com.xk72.charles.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ThrottleConfiguration implements Serializable {
   private List<ThrottleConfiguration$ThrottlePreset> presets = new ArrayList<>();

   public List<ThrottleConfiguration$ThrottlePreset> getPresets() {
      return this.presets;
   }

   public void setPresets(List<ThrottleConfiguration$ThrottlePreset> presets) {
      this.presets = presets;
   }
}
