/*
 * Watches one ZooKeeper node that holds a log level name and applies that level to a fixed list of
 * logback loggers. The constructor builds the node path from context properties and a group name.
 * executor then starts a node cache on that path, applies the current value once, and applies it
 * again on every change notice.
 */
package com.evlera.common.configuration.listener;

import ch.qos.logback.classic.Level;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.evlera.common.configuration.ZookeeperSourcesPlaceholderConfigurer;

import org.apache.curator.framework.CuratorFramework;
import org.apache.curator.framework.recipes.cache.NodeCache;
import org.apache.curator.framework.recipes.cache.NodeCacheListener;
import org.apache.curator.utils.ZKPaths;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogbackLevelListener implements IZKListener {
	Logger log = LoggerFactory.getLogger(getClass());

	private String[] loggerNames;
	private String rootNode;
	private String version;
	private String fullPath;

	public LogbackLevelListener(
			ZookeeperSourcesPlaceholderConfigurer zkSourceConfigurer,
			String loggerNames, String zkNodeName) {
		Preconditions.checkNotNull(zkSourceConfigurer);
		Preconditions.checkNotNull(zkNodeName);

		// A null list means the root logger only; names are split on commas without trimming, so
		// spaces stay part of each name.
		this.loggerNames = Objects.firstNonNull(loggerNames, "root").split(",");

		this.rootNode = zkSourceConfigurer
				.getContextProperty("zk.rootNode");
		this.version = zkSourceConfigurer
				.getContextProperty("zk.version");

		// A missing root node fails here with a NullPointerException, while a missing version
		// falls back to "default".
		this.rootNode = Preconditions.checkNotNull(rootNode);
		this.version = Objects.firstNonNull(this.version, "default");

		String groupName = zkSourceConfigurer.getGroupName(zkNodeName);

		// Example: rootNode "/cfg", version "default" and group "app" give
		// "/cfg/default/app/app.log.level".
		fullPath = ZKPaths.makePath(rootNode, version);
		fullPath = ZKPaths.makePath(fullPath, groupName);
		fullPath = ZKPaths.makePath(fullPath, "app.log.level");

	}

	@Override
	public void executor(CuratorFramework client) {
		final NodeCache cache = new NodeCache(client, fullPath);
		cache.getListenable().addListener(new NodeCacheListener() {
			@Override
			public void nodeChanged() throws Exception {
				changeLogLevel(cache);
			}
		});
		try {
			// Passing true fills the cache before start returns, so the direct call below can read
			// the initial value; a start failure is only logged, and the later call then finds no
			// data.
			cache.start(true);
		} catch (Exception e) {
			log.error("Start NodeCache error for path: {}, error info: {}",
					fullPath, e.getMessage());
		}
		changeLogLevel(cache);
	}

	protected void changeLogLevel(NodeCache cache) {
		byte[] data = null;

		if (null != cache && null != cache.getCurrentData()) {
			data = cache.getCurrentData().getData();
		}

		if (data != null) {
			// Bytes are decoded with the platform default charset, and an unrecognised level
			// string becomes INFO rather than failing.
			String level = new String(data);
			for (String loggerName : loggerNames) {
				Logger logger = LoggerFactory.getLogger(loggerName);
				Level newLevel = Level.toLevel(level, Level.INFO);
				((ch.qos.logback.classic.Logger) logger).setLevel(newLevel);
				log.info("Setting logback loggerName: " + loggerName
						+ " new level to :" + newLevel.levelStr);
			}
		}
	}

}
