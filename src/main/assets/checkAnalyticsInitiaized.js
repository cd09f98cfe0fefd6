typeof window.honeyNativeAnalytics !== 'undefined';
