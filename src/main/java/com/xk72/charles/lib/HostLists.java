package com.xk72.charles.lib;

import java.util.Arrays;

/**
 * Host lists to text and back.
 */
public class HostLists {
   public static String join(String[] list) {
      return String.join("\n", list);
   }

   /**
    * One entry a line, or separated by commas or spaces. Empty entries are dropped.
    */
   public static String[] split(String text) {
      return Arrays.stream(text.split("[\\s,]+")).filter(s -> !s.isEmpty()).toArray(String[]::new);
   }
}
