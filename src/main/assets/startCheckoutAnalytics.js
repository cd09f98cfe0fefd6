window.honeyNativeAnalytics.run('startCheckoutDetection', { sensorData: $sensorData });
