package com.xk72.charles.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * IP addresses and subnets, beside localhost, that may use the proxy.
 */
public class AccessControlConfiguration implements Serializable {
   private List<String> ipRanges = new ArrayList<>();

   public List<String> getIpRanges() {
      return this.ipRanges;
   }

   public void setIpRanges(List<String> ipRanges) {
      this.ipRanges = ipRanges;
   }
}
