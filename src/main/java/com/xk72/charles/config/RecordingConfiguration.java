/*
 * Holds the recording settings: one location pattern list of hosts to record, one of hosts to
 * ignore, and two numeric caps, all read and written through plain accessors.
 */
package com.xk72.charles.config;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What is recorded, what is not, and how much. A maxTransactions of 0 means no limit; limit is in
 * MB.
 */
public class RecordingConfiguration implements Serializable {
   /**
    * Both lists start empty, not null, so callers can read the patterns of a new configuration
    * without a null check.
    */
   private LocationPatternConfiguration recordHosts = new LocationPatternConfiguration(new ArrayList<>());
   private LocationPatternConfiguration ignoreHosts = new LocationPatternConfiguration(new ArrayList<>());
   /**
    * Both caps are 0 in a new object.
    */
   private int maxTransactions;
   private int limit;

   public LocationPatternConfiguration getRecordHosts() {
      return this.recordHosts;
   }

   public void setRecordHosts(LocationPatternConfiguration recordHosts) {
      this.recordHosts = recordHosts;
   }

   public LocationPatternConfiguration getIgnoreHosts() {
      return this.ignoreHosts;
   }

   public void setIgnoreHosts(LocationPatternConfiguration ignoreHosts) {
      this.ignoreHosts = ignoreHosts;
   }

   public int getMaxTransactions() {
      return this.maxTransactions;
   }

   public void setMaxTransactions(int maxTransactions) {
      this.maxTransactions = maxTransactions;
   }

   public int getLimit() {
      return this.limit;
   }

   public void setLimit(int limit) {
      this.limit = limit;
   }
}
