/*
 * Callback contract through which a Curator client is handed over to start ZooKeeper work.
 */
package com.evlera.common.configuration.listener;

import org.apache.curator.framework.CuratorFramework;

public interface IZKListener {
	void executor(CuratorFramework client);
}
