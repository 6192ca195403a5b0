/*
 * Injection hook for StreamsApplication, implemented by the SingletonC component.
 */
package com.zalteno.base.application;

public interface StreamsApplication_GeneratedInjector {
  void injectStreamsApplication(StreamsApplication streamsApplication);
}
