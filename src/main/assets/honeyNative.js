// The app's side of the page bridge: the framework script reports to the app through honeyNative.
window.honeyNative = {
  postMessage: function (type, data) {
    HoneyAndroid.postMessage(JSON.stringify({ type: type, data: typeof data === 'string' ? data : JSON.stringify(data) }));
  },
  run: function (method, args) {
    if (window.honeyVim && typeof window.honeyVim[method] === 'function') {
      window.honeyVim[method](args, window.honeyNative);
    } else {
      window.honeyNative.postMessage('REPORT_ERROR', { name: 'FrameworkNotLoaded', type: method, ts: Date.now() });
    }
  }
};
