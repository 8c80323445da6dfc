// { "framework": "Vue" }
// 集市：底部选项卡的页面
new Vue({
  el: '#root',
  render: function (h) {
    return h('div', [h('text', '集市')])
  }
})
